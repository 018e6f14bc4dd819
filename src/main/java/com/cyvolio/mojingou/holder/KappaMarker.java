package com.cyvolio.mojingou.holder;

// Empty marker type; carries no data.
public class KappaMarker {
}
