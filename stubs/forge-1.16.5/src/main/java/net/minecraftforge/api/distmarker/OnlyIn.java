/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): marks a class for one side.
 */
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
    Dist value();
}
