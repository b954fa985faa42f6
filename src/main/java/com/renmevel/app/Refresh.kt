/*
 * Declares an empty open class that other classes may extend.
 */
package com.renmevel.app

open class Refresh
