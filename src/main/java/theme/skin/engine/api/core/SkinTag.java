package theme.skin.engine.api.core;

import androidx.annotation.Nullable;

/**
 * The skin a view was last skinned with: the manager's key and the skin index.
 */
public class SkinTag {
    public final String skinKey;
    public final int skinIndex;

    public SkinTag(String skinKey, int skinIndex) {
        this.skinKey = skinKey;
        this.skinIndex = skinIndex;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof SkinTag)) {
            return false;
        }
        SkinTag other = (SkinTag) o;
        return skinIndex == other.skinIndex && (skinKey == null ? other.skinKey == null : skinKey.equals(other.skinKey));
    }

    @Override
    public int hashCode() {
        return (skinKey == null ? 0 : skinKey.hashCode()) * 31 + skinIndex;
    }
}
