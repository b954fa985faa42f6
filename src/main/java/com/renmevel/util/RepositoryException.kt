/*
 * Exception carrying an underlying cause together with an integer code.
 */
package com.renmevel.util

class RepositoryException(cause: Throwable?, val code: Int) : Exception(cause)
