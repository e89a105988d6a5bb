-- The WANDA schema: the tables and views that the wanda.data classes read and write.
-- Re-runnable: every statement is "if not exists" or "create or replace".
create schema if not exists "WANDA";

-- LDAPRoleGroup, SystemEmail (issue 2)
create table if not exists "WANDA"."LDAPRoleGroup"
 ( "refnum"      bigint       not null primary key
 , "roleId"      varchar(10)  not null
 , "domain_rn"   bigint       not null
 , "groupCn"     varchar(100) not null
 , "created"     timestamptz  not null
 , "lastUpdated" timestamptz  not null
 , "deleted"     timestamptz
 , unique ("roleId", "groupCn")
 );

create table if not exists "WANDA"."SystemEmail"
 ( "refnum"       bigint         not null primary key
 , "userRefnum"   bigint         not null
 , "subject"      varchar(256)   not null
 , "body"         varchar(262144) not null
 , "tenantRefnum" bigint
 , "status"       character(1)   not null
 , "created"      timestamptz    not null
 , "lastUpdated"  timestamptz    not null
 , "deleted"      timestamptz
 );

-- LDAPServer, UserDetail (issue 3)

-- AppUser, Config, Role, TenantJob (issue 4)

-- AccessLog, App and their views (issue 5)

-- User, Tenant, TenantUser, Job and their views (issue 6)
