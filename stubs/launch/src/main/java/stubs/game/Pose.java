/*
 * Shared by both stand-in games: the 2D part of a pose or matrix stack (scale, then translation),
 * enough to print where a draw call lands on the screen.
 */
package stubs.game;

import java.util.ArrayDeque;
import java.util.Deque;

public class Pose {
    private final Deque<float[]> stack = new ArrayDeque<>();
    private float[] top = {1.0F, 1.0F, 0.0F, 0.0F};

    protected void push() {
        stack.push(top.clone());
    }

    protected void pop() {
        top = stack.pop();
    }

    protected void move(double x, double y) {
        top[2] += top[0] * x;
        top[3] += top[1] * y;
    }

    protected void grow(float x, float y) {
        top[0] *= x;
        top[1] *= y;
    }

    public float x(float x) {
        return top[2] + top[0] * x;
    }

    public float y(float y) {
        return top[3] + top[1] * y;
    }

    public float scale() {
        return top[0];
    }
}
