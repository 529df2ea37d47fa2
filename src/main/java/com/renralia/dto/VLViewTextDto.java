/*
 * Adds a text string, null until set, to VLViewDto's id and visibility.
 */
package com.renralia.dto;

public class VLViewTextDto extends VLViewDto {

    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
