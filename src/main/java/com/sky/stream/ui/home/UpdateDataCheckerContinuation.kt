/*
 * Ignores the result argument and calls updateDataChecker with two nulls, returning its result.
 */
package com.sky.stream.ui.home

suspend fun HomeViewModel.updateDataCheckerContinuation(result: Any?): Any = updateDataChecker(null, null)
