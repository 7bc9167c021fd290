package com.prilalor.fragment

import android.support.v4.app.Fragment

/**
 * Common parent of the app's fragments.
 */
abstract class Frg_Base : Fragment()
