/*
 * Adds no members; it is a distinct type carrying everything inherited from VLInternalWebViewDto.
 */
package com.renralia.dto;

public class VLTipsPopupDto extends VLInternalWebViewDto {

}
