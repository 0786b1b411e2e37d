package com.rendalio.misu.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 引导层测试页：app.ui.listener 里的测试引导类（MusicIcon*、TestFace*、TextPos*、TopRight*、
 * IrregularShapeGuideListener）以它为宿主，只取它的 applicationContext。
 */
class testActivity : AppCompatActivity()
