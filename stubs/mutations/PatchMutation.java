// Stand-in for Firestore's patch mutation.
package mutations;

import java.util.Map;

public final class PatchMutation extends Mutation {
    public PatchMutation(documents.DocumentKey key, Map<String, Object> fields) {
        super(key, fields);
    }
}
