/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the pose stack, kept as a 2D pose.
 */
package com.mojang.blaze3d.vertex;

import stubs.game.Pose;

public class PoseStack extends Pose {
    public void pushPose() {
        push();
    }

    public void popPose() {
        pop();
    }

    public void translate(float x, float y, float z) {
        move(x, y);
    }

    public void scale(float x, float y, float z) {
        grow(x, y);
    }
}
