/*
 * Holds one email address, required and fixed once the object is built.
 */
package com.renmevel.model.login

class ResetData(val email: String)
