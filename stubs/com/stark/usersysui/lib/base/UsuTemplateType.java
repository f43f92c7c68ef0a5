package com.stark.usersysui.lib.base;

/** Stand-in for the stark user-system UI library's template kinds. */
public enum UsuTemplateType {
    TYPE_1
}
