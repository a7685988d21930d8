package dev.midelix.breeze_backport.common.entity.ai
