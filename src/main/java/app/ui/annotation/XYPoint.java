/*
 * Mutable pair of int coordinates with getters, setters and a readable toString; the no-argument
 * constructor leaves both at zero, and each setter changes one axis only.
 */
package app.ui.annotation;

public class XYPoint {

    private int pointX;
    private int pointY;

    public XYPoint() {
    }

    public XYPoint(int x, int y) {
        this.pointX = x;
        this.pointY = y;
    }

    public int getX() {
        return pointX;
    }

    public int getY() {
        return pointY;
    }

    public void setX(int x) {
        this.pointX = x;
    }

    public void setY(int y) {
        this.pointY = y;
    }

    @Override
    public String toString() {
        return "XYPoint{" +
                "x=" + pointX +
                ", y=" + pointY +
                '}';
    }
}
