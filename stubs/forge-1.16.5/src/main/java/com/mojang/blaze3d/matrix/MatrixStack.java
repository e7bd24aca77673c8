/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the matrix stack, kept as a 2D pose.
 */
package com.mojang.blaze3d.matrix;

import stubs.game.Pose;

public class MatrixStack extends Pose {
    public void func_227860_a_() {
        push();
    }

    public void func_227865_b_() {
        pop();
    }

    public void func_227861_a_(double x, double y, double z) {
        move(x, y);
    }

    public void func_227862_a_(float x, float y, float z) {
        grow(x, y);
    }
}
