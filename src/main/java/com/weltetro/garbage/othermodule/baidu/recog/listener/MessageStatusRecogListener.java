package com.weltetro.garbage.othermodule.baidu.recog.listener;

import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * 把识别事件转成handler消息：0 识别结果，1 错误信息，2 开始识别，3 识别结束
 */
public class MessageStatusRecogListener implements RecognitionListener {
    private Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
        handler.sendEmptyMessage(3);
        handler.obtainMessage(1, errorText(error)).sendToTarget();
    }

    @Override
    public void onResults(Bundle results) {
        handler.sendEmptyMessage(3);
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        handler.obtainMessage(0, texts == null || texts.isEmpty() ? "" : texts.get(0)).sendToTarget();
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    private static String errorText(int error) {
        switch (error) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return "网络超时";
            case SpeechRecognizer.ERROR_NETWORK:
                return "网络错误";
            case SpeechRecognizer.ERROR_AUDIO:
                return "录音出错";
            case SpeechRecognizer.ERROR_SERVER:
                return "识别服务出错";
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return "没有听到声音";
            case SpeechRecognizer.ERROR_NO_MATCH:
                return "没有识别出内容";
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return "识别引擎忙";
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return "没有录音权限";
            default:
                return "识别出错";
        }
    }
}
