/*
 * Declares an apply action that takes a filled SkinValueBuilder.
 */
package skin.core;

public interface SkinViewApplier {


    public void apply(SkinValueBuilder values);

}
