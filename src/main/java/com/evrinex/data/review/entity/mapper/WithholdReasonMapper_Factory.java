/*
 * Supplies WithholdReasonMapper objects, which need no dependencies; create() always returns the
 * one shared factory held in InstanceHolder, while every get() builds a new mapper.
 */
package com.evrinex.data.review.entity.mapper;

import dagger.internal.Factory;


public final class WithholdReasonMapper_Factory implements Factory<WithholdReasonMapper> {
  @Override
  public WithholdReasonMapper get() {
    return newInstance();
  }

  public static WithholdReasonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WithholdReasonMapper newInstance() {
    return new WithholdReasonMapper();
  }

  private static final class InstanceHolder {
    private static final WithholdReasonMapper_Factory INSTANCE = new WithholdReasonMapper_Factory();
  }
}
