package skin.core;

/**
 * Map provider whose map is exposed directly, so callers can change its contents.
 */
public class DefaultSkinMapProvider implements SkinMapProvider {

    private h.h.i_2<String,SkinResource> skinMap = new h.h.i_2<>();

    @Override
    public h.h.i_2<String, SkinResource> getSkinMap() {
        return skinMap;
    }


    /**
     * A repeated attr replaces the earlier entry.
     */
    public void addEntry(String attr,int resId,String resType){
        skinMap.put(attr,new SkinResource(resId,resType));
    }

}
