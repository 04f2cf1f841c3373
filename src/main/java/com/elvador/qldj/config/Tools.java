package com.elvador.qldj.config;

/** The old UI's name for the same helpers as newbet.config.Tools. */
public class Tools extends com.elvador.qldj.newbet.config.Tools {
}
