/*
 * Wraps one rule unit, which pairs a type with a list of worker units. Every field is set only by
 * a constructor, and type has no getter, so readers see just the rules.
 */
package com.renmevel.model.workers;

import java.util.List;

/**
 * A rule unit chosen in the rules builder.
 */
public class RuleUnitResponse {

    private RuleUnit ruleUnit;

    public RuleUnitResponse(RuleUnit ruleUnit) {
        this.ruleUnit = ruleUnit;
    }

    public RuleUnit getRuleUnit() {
        return ruleUnit;
    }

    public static class RuleUnit {
        private String type;
        private List<WorkerUnit> rules;

        public RuleUnit(String type, List<WorkerUnit> rules) {
            this.type = type;
            this.rules = rules;
        }

        public List<WorkerUnit> getRules() {
            return rules;
        }
    }
}
