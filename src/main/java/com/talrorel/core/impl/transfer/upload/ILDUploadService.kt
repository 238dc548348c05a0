package com.talrorel.core.impl.transfer.upload

/**
 * This declares no members and serves only as a type.
 */
interface ILDUploadService
