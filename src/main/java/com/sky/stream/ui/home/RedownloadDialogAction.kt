/*
 * Resets the audio state, shows the show without its audio file, and cancels the given scope last,
 * stopping its pending work.
 */
package com.sky.stream.ui.home

import androidx.fragment.app.FragmentActivity
import com.ralroren.kotlin_practice_project.DataModel.Showss
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

fun HomeViewModel.redownloadDialogAction(scope: CoroutineScope, activity: FragmentActivity, show: Showss){
    audio_check = false
    showDataResponse.postValue(false)
    showWithoutAudioFile(activity, show)
    scope.cancel()
}
