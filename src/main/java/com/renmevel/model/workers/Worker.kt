package com.renmevel.model.workers

import com.renmevel.model.WorkerExecuteMessage

/**
 * A worker of the user: rules that run on their own, and the property writes that run it at once.
 */
class Worker(
    val id: String? = null,
    val label: String? = null,
    var enabled: Boolean = false,
    val triggers: List<WorkerUnit>? = null,
    val actions: List<WorkerUnit>? = null,
    val states: List<WorkerUnit>? = null,
    val execute: List<WorkerExecuteMessage>? = null
)
