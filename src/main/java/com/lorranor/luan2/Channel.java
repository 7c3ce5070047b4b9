package com.lorranor.luan2;

/**
 * The channel that AppActivity creates; all its work is in ChannelBase.
 */
public class Channel extends ChannelBase {
}
