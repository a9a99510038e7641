/*
 * A mutable value of three integers whose equality and hash both depend on all three fields.
 */
package app.album.crop.model;

public class CropSpec {

    public int x;
    public int y;
    public int z;

    public CropSpec(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals a plain
        // CropSpec.
        if (obj == null || CropSpec.class != obj.getClass()) {
            return false;
        }

        CropSpec cropSpec = (CropSpec) obj;
        if (x != cropSpec.x) {
            return false;
        }
        if (y != cropSpec.y) {
            return false;
        }
        return z == cropSpec.z;

    }

    public void setZ(int z) {
        this.z = z;
    }

    @Override
    public int hashCode() {
        // Example: x=1, y=2, z=3 gives 31*(31*1+2)+3 = 1026. The setters change the hash, so a
        // CropSpec used as a map key must not be mutated.
        return 31 * (31 * x + y) + z;
    }
}
