/*
 * Describes a worker's labels and inputs, with an optional condition and predicate label.
 */
package com.renmevel.model.channels

class WorkerParams(val id: String, val label: String, val inputsLabel: String, val inputs: List<Input>, val condition: String? = null, val predicateLabel: String? = null)
