/*
 * Exception carrying the view count that was expected.
 */
package com.beldalio.insights.instrumentation

class IncorrectViewCount(val expectedViewCount: Int) : Exception()
