/*
 * Immutable value record of one rollout assignment, whose equality, hash and text all use its five
 * fields.
 */
package app.rollout;

public final class RolloutAssignment extends Rollout {

  public final String rolloutId;

  public final String variantId;

  public final String parameterKey;

  public final String parameterValue;

  public final long templateVersion;

  public RolloutAssignment(
      String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RolloutAssignment) {
      RolloutAssignment that = (RolloutAssignment) o;
      // All four strings are dereferenced, so a null field throws NullPointerException.
      // templateVersion is compared by value.
      return rolloutId.equals(that.rolloutId)
          && variantId.equals(that.variantId)
          && parameterKey.equals(that.parameterKey)
          && parameterValue.equals(that.parameterValue)
          && templateVersion == that.templateVersion;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order: it starts with rolloutId's hash XOR 1000003, then
    // repeatedly multiplies by 1000003 and XORs in the next field's hash.
    int h = ((((rolloutId.hashCode() ^ 1000003) * 1000003 ^ variantId.hashCode()) * 1000003
        ^ parameterKey.hashCode()) * 1000003 ^ parameterValue.hashCode()) * 1000003;
    // The long version is folded to 32 bits by XORing its two halves. A templateVersion of 1 gives
    // 1, and 1L<<32 also gives 1.
    return h ^ (int) (templateVersion >>> 32 ^ templateVersion);
  }

  @Override
  public final String toString() {
    // Lists the fields in declaration order, the same fields that equals compares.
    return "RolloutAssignment{rolloutId=" + rolloutId
        + ", variantId=" + variantId
        + ", parameterKey=" + parameterKey
        + ", parameterValue=" + parameterValue
        + ", templateVersion=" + templateVersion
        + "}";
  }
}
