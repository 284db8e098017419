package com.garnetec.core.messenger.dto;

import androidx.databinding.BaseObservable;

/**
 * Базовый класс списка комнат мессенджера.
 */

public class BaseMessengerRoomListItem extends BaseObservable {

}
