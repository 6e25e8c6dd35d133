/*
 * A checkbox widget that keeps its own checked flag and flips it on each click. It draws a
 * 20-pixel bordered box, a filled inner square when checked and the message text beside it. It
 * also reports the message and a "checked" or "unchecked" text to the builder.
 */
package com.briveza.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6381;
import net.minecraft.class_6382;

@Environment(EnvType.CLIENT)
public class SimpleCheckbox extends class_339 {
    private boolean checked;
    
    public SimpleCheckbox(int x, int y, int width, int height, class_2561 message, boolean checked) {
        super(x, y, width, height, message);
        this.checked = checked;
    }
    
    @Override
    public void method_25348(double mouseX, double mouseY) {
        // Only flips the flag; the config changes later, when ConfigScreen reads isChecked on
        // save.
        this.checked = !this.checked;
    }
    
    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Draw checkbox box
        int checkboxSize = 20;
        int checkboxX = this.method_46426();
        // The offset is (field_22759 - 20) / 2 with integer division, so an odd difference rounds
        // down; it is 0 when field_22759 is 20.
        int checkboxY = this.method_46427() + (this.field_22759 - checkboxSize) / 2;
        
        // Draw checkbox border
        context.method_25294(checkboxX, checkboxY, checkboxX + checkboxSize, checkboxY + checkboxSize, 0xFF000000);
        // The white fill starts 1 pixel inside the black rectangle, leaving a 1-pixel border; when
        // checked, a 4-pixel inset gives a 12-by-12 black square.
        context.method_25294(checkboxX + 1, checkboxY + 1, checkboxX + checkboxSize - 1, checkboxY + checkboxSize - 1, 0xFFFFFFFF);
        
        // Draw checkmark if checked
        if (this.checked) {
            // Filled square as the check mark
            context.method_25294(checkboxX + 4, checkboxY + 4, checkboxX + checkboxSize - 4, checkboxY + checkboxSize - 4, 0xFF000000);
        }
        
        // Draw text
        int textX = checkboxX + checkboxSize + 4;
        // Text starts 4 pixels right of the box, and its vertical offset is (field_22759 - 8) / 2,
        // for example 6 when field_22759 is 20.
        int textY = this.method_46427() + (this.field_22759 - 8) / 2;
        context.method_51439(class_310.method_1551().field_1772, this.method_25369(), textX, textY, 0xFFFFFF, false);
    }
    
    public boolean isChecked() {
        return checked;
    }
    
    /**
     * The next draw reflects the change, because method_48579 reads checked on every call.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    
    @Override
    public void method_47399(class_6382 builder) {
        builder.method_37034(class_6381.field_33788, this.method_25369());
        // The state word is recomputed on every call, so it follows toggles and setChecked.
        builder.method_37034(class_6381.field_33791, class_2561.method_43470(this.checked ? "checked" : "unchecked"));
    }
}
