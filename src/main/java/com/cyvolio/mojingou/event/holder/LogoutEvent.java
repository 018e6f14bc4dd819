package com.cyvolio.mojingou.event.holder;

// Empty marker type; carries no data.
public class LogoutEvent {
}
