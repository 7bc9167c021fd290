/*
 * Declares a single-method callback that receives an Int position.
 */
package com.prilalor.interFace

public interface RigthAnswer {
    fun RigthAnswer(position : Int)

}
