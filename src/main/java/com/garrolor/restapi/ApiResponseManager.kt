/*
 * Pairs a response object with an integer code telling which request produced it.
 */
package com.garrolor.restapi

class ApiResponseManager<T>(var response: T, var type: Int)
