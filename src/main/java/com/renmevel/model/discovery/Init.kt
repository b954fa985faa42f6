package com.renmevel.model.discovery

/**
 * How a local discovery starts: its texts, its number of steps, the connection it needs and
 * where its first step is.
 */
class Init(
    val context: String?,
    val userId: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val steps: Int,
    val connectionType: String?,
    val nextStepUrl: String?
)
