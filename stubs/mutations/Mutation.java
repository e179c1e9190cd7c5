// Stand-in for Firestore's set mutation.
package mutations;

import java.util.Map;

public class Mutation {
    public final documents.DocumentKey key;
    public final Map<String, Object> fields;

    public Mutation(documents.DocumentKey key, Map<String, Object> fields) {
        this.key = key;
        this.fields = fields;
    }
}
