-- 001_com's database: mariadb < 001_com/sql/schema.sql
CREATE DATABASE IF NOT EXISTS `edupay_com` DEFAULT CHARACTER SET utf8mb4;
USE `edupay_com`;

CREATE TABLE IF NOT EXISTS `pay_chargeorderform` (
  `serial_id` VARCHAR(64) NOT NULL,
  `userid` BIGINT NOT NULL,
  `billid` VARCHAR(64) NOT NULL,
  `createdate` DATETIME NULL,
  `payamount` INT NOT NULL DEFAULT 0,
  `orderstatus` INT NOT NULL DEFAULT 0,
  `payment_gateway` INT NOT NULL DEFAULT 0,
  `bankcode` INT NOT NULL DEFAULT 0,
  `paymentdate` DATETIME NULL,
  `chargetype` INT NOT NULL DEFAULT 0,
  `tradeseq` VARCHAR(64) NULL,
  `fee` INT NOT NULL DEFAULT 0,
  `orderamount` INT NOT NULL DEFAULT 0,
  `giftamount` INT NOT NULL DEFAULT 0,
  `ip` VARCHAR(64) NULL,
  `terminal` VARCHAR(64) NULL,
  PRIMARY KEY (`serial_id`),
  KEY `idx_billid` (`billid`),
  KEY `idx_userid` (`userid`)
);

CREATE TABLE IF NOT EXISTS `pay_account` (
  `userid` BIGINT NOT NULL,
  `blance_rmb` BIGINT NOT NULL DEFAULT 0,
  `blance_other` BIGINT NOT NULL DEFAULT 0,
  `gift_voucher` BIGINT NOT NULL DEFAULT 0,
  `income_rmb_charge` BIGINT NOT NULL DEFAULT 0,
  `income_rmb_trade` BIGINT NOT NULL DEFAULT 0,
  `income_refund_drawcash` BIGINT NOT NULL DEFAULT 0,
  `income_refund_drawcashfee` BIGINT NOT NULL DEFAULT 0,
  `income_refund_trade` BIGINT NOT NULL DEFAULT 0,
  `income_refund_tradefee` BIGINT NOT NULL DEFAULT 0,
  `income_other` BIGINT NOT NULL DEFAULT 0,
  `payout_rmb_trade` BIGINT NOT NULL DEFAULT 0,
  `payout_rmb_tradefee` BIGINT NOT NULL DEFAULT 0,
  `payout_rmb_drawcash` BIGINT NOT NULL DEFAULT 0,
  `payout_rmb_drawcashfee` BIGINT NOT NULL DEFAULT 0,
  `payout_refund_trade` BIGINT NOT NULL DEFAULT 0,
  `payout_refund_tradefee` BIGINT NOT NULL DEFAULT 0,
  `nData1` INT NOT NULL DEFAULT 0,
  `nData2` INT NOT NULL DEFAULT 0,
  `strData1` VARCHAR(255) NULL,
  `strData2` VARCHAR(255) NULL,
  `lastmodified` TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  PRIMARY KEY (`userid`)
);

CREATE TABLE IF NOT EXISTS `pay_user_safe` (
  `uid` BIGINT NOT NULL,
  `pay_pwd` VARCHAR(128) NULL,
  `safe_mobile` VARCHAR(32) NULL,
  `lastupdate_time` DATETIME NULL,
  PRIMARY KEY (`uid`)
);

-- serial_id comes first: the list queries read the ids from `select *`
CREATE TABLE IF NOT EXISTS `pay_account_bill` (
  `serial_id` BIGINT NOT NULL,
  `userid` BIGINT NOT NULL,
  `the_other_userid` BIGINT NOT NULL DEFAULT 0,
  `billid` VARCHAR(64) NULL,
  `bill_time` DATETIME NULL,
  `bill_type` INT NOT NULL DEFAULT 0,
  `income_normal` INT NOT NULL DEFAULT 0,
  `income_fee` INT NOT NULL DEFAULT 0,
  `payout_normal` INT NOT NULL DEFAULT 0,
  `payout_fee` INT NOT NULL DEFAULT 0,
  `coupon_money` INT NOT NULL DEFAULT 0,
  `coupon_serial_id` BIGINT NOT NULL DEFAULT 0,
  `pay_gift_voucher` INT NOT NULL DEFAULT 0,
  `pay_from_rmb` INT NOT NULL DEFAULT 0,
  `pay_from_other` INT NOT NULL DEFAULT 0,
  `pay_from_bank` INT NOT NULL DEFAULT 0,
  `blance_rmb` BIGINT NOT NULL DEFAULT 0,
  `blance_other` BIGINT NOT NULL DEFAULT 0,
  `ip` VARCHAR(64) NULL,
  `strBark1` VARCHAR(255) NULL,
  `strBark2` VARCHAR(255) NULL,
  `nData1` BIGINT NOT NULL DEFAULT 0,
  `nData2` BIGINT NOT NULL DEFAULT 0,
  PRIMARY KEY (`serial_id`),
  KEY `idx_userid_type` (`userid`, `bill_type`)
);
