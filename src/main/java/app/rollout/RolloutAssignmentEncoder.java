/*
 * Flattens a RolloutAssignment into a name-to-value map, putting each of its five fields under its
 * own name. The encoder holds no state, so the single INSTANCE can serve every call.
 */
package app.rollout;

import encoding.ObjectEncoder;

import java.util.Map;

/**
 * Writes the five fields of a RolloutAssignment under their names.
 */
public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    @Override
    public void encode(Object value, Map<String, Object> fields) {
        // Any other type of value makes this cast throw ClassCastException.
        RolloutAssignment assignment = (RolloutAssignment) value;
        fields.put("rolloutId", assignment.rolloutId);
        fields.put("variantId", assignment.variantId);
        fields.put("parameterKey", assignment.parameterKey);
        fields.put("parameterValue", assignment.parameterValue);
        fields.put("templateVersion", assignment.templateVersion);
    }
}
