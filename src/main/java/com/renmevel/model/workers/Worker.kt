package com.renmevel.model.workers

/**
 * A worker of the user: rules that run on their own.
 */
class Worker(
    val id: String? = null,
    val label: String? = null,
    val enabled: Boolean = false,
    val triggers: List<WorkerUnit>? = null,
    val actions: List<WorkerUnit>? = null,
    val states: List<WorkerUnit>? = null
)
