/*
 * Declares a single no-argument apply action that performs an update.
 */
package skin.core;

public interface SkinApplier {


    /**
     * 执行更新操作
     */
    public void apply();

}
