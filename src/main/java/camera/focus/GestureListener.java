/*
 * Callbacks for a 2D point, a three-axis zoom, and bounds given top-left-right-bottom.
 */
package camera.focus;

public interface GestureListener {
    void setPoint(float posX, float posY);

    void setPoint3D(float zoomX, float zoomY, float zoomZ);

    void setBounds(float top, float left, float right, float bottom);
}
