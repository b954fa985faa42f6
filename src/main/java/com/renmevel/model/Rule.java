package com.renmevel.model;

import com.renmevel.model.workers.WorkerUnit;

/**
 * A trigger, action or state of a rule: a worker unit.
 */
public class Rule extends WorkerUnit {
}
