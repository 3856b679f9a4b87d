/*
 * Dagger module that declares no bindings at all.
 */
package com.selmenix.core.b.b

import dagger.Module

@Module class EmptyModule
