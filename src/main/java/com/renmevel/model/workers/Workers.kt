/*
 * Wraps the user's workers in one read-only, non-null list.
 */
package com.renmevel.model.workers

class Workers(val workers: List<Worker>)
