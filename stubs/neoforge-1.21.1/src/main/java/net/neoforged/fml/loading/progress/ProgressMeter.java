/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: a startup progress bar, whose progress is printed.
 */
package net.neoforged.fml.loading.progress;

import stubs.game.Draw;

public final class ProgressMeter {
    private final String label;
    private final int steps;

    public ProgressMeter(String label, int steps) {
        this.label = label;
        this.steps = steps;
    }

    public void setAbsolute(int step) {
        Draw.print("progress " + label + " " + step + " of " + steps);
    }

    public void complete() {
        Draw.print("progress " + label + " complete");
    }
}
