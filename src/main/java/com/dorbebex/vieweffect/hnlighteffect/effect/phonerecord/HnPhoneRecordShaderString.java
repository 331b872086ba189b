package com.dorbebex.vieweffect.hnlighteffect.effect.phonerecord;

/**
 * phone record shader string definitions.
 *
 */
public class HnPhoneRecordShaderString {

}
