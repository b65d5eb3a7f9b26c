package com.evrinex.data.task.entity.mapper;

import ff.a_2;

/**
 * create() returns one shared factory, but get() builds a new mapper on every call.
 */
public final class ActionTitleEntityDataMapper_Factory implements a_2 {
  public static ActionTitleEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionTitleEntityDataMapper newInstance() {
    return new ActionTitleEntityDataMapper();
  }

  @Override
  public ActionTitleEntityDataMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ActionTitleEntityDataMapper_Factory INSTANCE = new ActionTitleEntityDataMapper_Factory();
  }
}
