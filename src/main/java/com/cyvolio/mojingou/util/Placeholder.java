package com.cyvolio.mojingou.util;

/**
 * Empty class with no members and nothing to call.
 */
public class Placeholder {
}
