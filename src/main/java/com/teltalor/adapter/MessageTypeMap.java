/*
 * Builds a lookup table from MessageType ordinals to case numbers 1 through 11, so that a switch
 * on the int value can branch on the message type. The array has one slot per MessageType
 * constant, and any constant not listed keeps the default 0.
 */
package com.teltalor.adapter;

import com.teltalor.message.MessageType;

class MessageTypeMap {

    /**
     * The table is indexed by ordinal(): for example, group_apply's slot holds 9, group_quit's
     * holds 11, and an unlisted type reads 0.
     */
    static final int[] $SwitchMap$com$teltalor$message$MessageType = new int[MessageType.values().length];

    static {
        // Each assignment sits in its own try block, so if a constant is absent from MessageType
        // at run time, only that entry throws NoSuchFieldError; the catch skips it, and the rest
        // of the table still loads.
        try {
            $SwitchMap$com$teltalor$message$MessageType[MessageType.activity_create.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$teltalor$message$MessageType[MessageType.group_join.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$teltalor$message$MessageType[MessageType.group_invite_disagreed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$teltalor$message$MessageType[MessageType.group_invite.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$teltalor$message$MessageType[MessageType.group_apply_agreed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$teltalor$message$MessageType[MessageType.group_apply_disagreed.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$teltalor$message$MessageType[MessageType.group_delete.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$teltalor$message$MessageType[MessageType.group_shitout.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$teltalor$message$MessageType[MessageType.group_apply.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$teltalor$message$MessageType[MessageType.group_apply_refused.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$teltalor$message$MessageType[MessageType.group_quit.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
    }
}
