/*
 * A mutable holder for a circle's center coordinates and radius as floats. It has plain getters
 * and setters and no checks, so any value, including a negative radius, is stored as given.
 */
package com.renmevel.util;

/**
 * A circle by its center and radius.
 */
public class CircleRect {

    private float centerX;
    private float centerY;
    private float radius;

    public CircleRect(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    public float getCenterX() { return centerX; }
    public void setCenterX(float centerX) { this.centerX = centerX; }
    public float getCenterY() { return centerY; }
    public void setCenterY(float centerY) { this.centerY = centerY; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
}
