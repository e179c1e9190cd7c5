package app.rollout;

import encoding.EncoderRegistry;

public abstract class Rollout {
    public static final int INIT_FLAG;

    static {
        // Runs once, when Rollout is first initialized, which constructing a RolloutAssignment
        // also triggers.
        INIT_FLAG = 0;
        // Registers the same encoder for the base type and for its implementation
        EncoderRegistry registry = new EncoderRegistry();
        Class<Rollout> type = Rollout.class;
        RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
        registry.registerEncoder(type, encoder);
        registry.registerEncoder(RolloutAssignment.class, encoder);
    }
}
